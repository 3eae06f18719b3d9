/*
 * Wraps a jbox2d World whose coordinates are screen units times config.worldScale. createWorld
 * must run first: it builds the world with four static walls, and the add, remove and gravity
 * methods all use that world. step advances the simulation, then calls update on every ball.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.jbox2d.collision.AABB;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

/**
 * A 2D physics world.
 */
public final class PhysicsWorld {
	
	/**デフォルトの値を決める**/
	public static final PhysicsConfig defaultConfig = new PhysicsConfig( //
			8, 3,
			0.006f,
			1.0f,
			0.5f,
			4.0f,
			10.0f,
			0.5f,
			0.2f,
			0.5f,
			0.2f,
			0.5f,
			0.2f
			);
			
	/** 配置数据. */
	static PhysicsConfig config = defaultConfig;
	

	private World world;
	

	private List dynamicBodies;// 移动的小球
	private List staticBodies;// 不移动的小方块
	private List boundaryBodies;// 四个大方块容器，作为周围边界，以避免小球、小方块越界
	private List allBodies;//  dynamicBodies + staticBodies

	private Vec2 gravity = new Vec2();
	

	private AABB tmpAabb = new AABB();
	/** 创建一个刚体 */
	private static Body createWall(World world, float top, float left,
			float bottom, float right) {
		// 形状
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half extents, so the sizes are halved. top must exceed bottom for a
		// positive height, and the body is centered between the edges.
		shape.setAsBox((right - left) / 2, (top - bottom) / 2);
		
		// 定义这个刚体的外形
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 0;// 密度
		fixtureDef.restitution = PhysicsWorld.config.wallRestitution; // 弹力
		fixtureDef.friction = PhysicsWorld.config.wallFriction; // 摩擦力
		
		// 初始化这个刚体
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vec2((left + right) / 2, (top + bottom) / 2));
		bodyDef.type = BodyType.STATIC; // 静止
		Body body = world.createBody(bodyDef);// 利用shape和bodyDef而产生一个刚体body
		body.createFixture(fixtureDef);// 这个刚体采用fixtureDef的外形
		return body;
	}
	
	public static void setConfig(PhysicsConfig config) {
		// A null argument restores the defaults. The config is static and shared, so bodies built
		// afterwards and every later step use the new values.
		PhysicsWorld.config = (config == null ? defaultConfig : config);
	}
	
	/**计算碰撞的一步 */
	public final void step(float timeStep) {
		// 物理引擎计算的速度精度
		int velocityIterations = config.velocityIterations;//速度相关的计算次数
		// The iteration counts are read from config on every step, so setConfig takes effect on
		// the next step.
		int positionIterations = config.positionIterations;//位置相关的计算次数
		
		// 物理引擎计算
		world.step(timeStep, velocityIterations, positionIterations);
		
		// 通知每个小球更新
		for (ListIterator it = dynamicBodies.listIterator(); it.hasNext();) {
			// The user data on each dynamic body is the CircleBody attached in addCircle.
			CircleBody body = (CircleBody) ((Body) it.next()).getUserData();
			body.update();
		}
	}
	
	/** 创建物理世界的地皮 */
	public final void createWorld(float width, float height) {
		// Sizes arrive in screen units and are scaled here; walls of thickness delta sit just
		// outside 0..width and 0..height.
		width*=config.worldScale;
		height*=config.worldScale;

		// 重力
		Vec2 gravityVec = new Vec2(0.0f , -9.8f);
		// 接下来创建地皮
		World world = new World(gravityVec, false);
		
		
		
		// 初始化三个rigd body数组
		dynamicBodies = new ArrayList();
		staticBodies = new ArrayList();
		allBodies = new ArrayList();
		
		float tmpRight = width * 1;
		float tmpBottom = height * 1;
		
		float tmpLeft = 0;
		
		//delta 为边界墙的厚度
		float delta = config.worldScale * 2;
		
		// 建立四个大方块边界，以避免小球小方块飞出
		List tmpList = new ArrayList();
		
		//上面
		Body tmpbody = createWall(world, tmpBottom + delta, tmpLeft, tmpBottom,
				tmpRight);
		tmpList.add(tmpbody);
		
		//下面
		tmpbody = createWall(world, tmpLeft, tmpLeft, tmpLeft - delta, tmpRight);
		tmpList.add(tmpbody);
		
		//左面
		tmpbody = createWall(world, tmpBottom, tmpLeft - delta, tmpLeft, tmpLeft);
		tmpList.add(tmpbody);
		
		//右面
		tmpbody = createWall(world, tmpBottom, tmpRight, tmpLeft, tmpRight
				+ delta);
		tmpList.add(tmpbody);
		
		boundaryBodies = tmpList;
		this.world = world;
		

	}
	
	/**向物理世界中添加一个模拟小球  **/
	public final void addCircle(float x,float y,CircleBody circleBody){
		// Position comes in screen units and is scaled here, unlike addBox, whose RectBody already
		// holds scaled values.
		x=x*config.worldScale;
		y=y*config.worldScale;
		
		//小球外形
		CircleShape shape = new CircleShape();
		shape.m_radius = circleBody.getRadius();
		
		//小球特殊外形
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = config.circleDensity;//密度
		fixtureDef.restitution = config.circleRestitution;//弹力（碰撞时）
		fixtureDef.friction = config.circleFriction;//摩擦力
		
		//小球类型和初始举例定义
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(x, y);
		bodyDef.type = BodyType.DYNAMIC;
		bodyDef.linearVelocity=new Vec2(config.initialVelocityX,-config.initialVelocityY);
		
		Body ball = world.createBody(bodyDef);
		ball.createFixture(fixtureDef);
		// The two-way link lets step reach the CircleBody and lets the CircleBody read its body's
		// position.
		ball.setUserData(circleBody);//CircleBody的结果将送到ball中
		
		circleBody.setBody(ball);
		dynamicBodies.add(ball);
		allBodies.add(ball);

	}
	
	/** 向物理世界中添加一个小方块*/
	public final void addBox(RectBody rectBody){
		// 小方块外形
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(rectBody.width / 2, rectBody.height / 2);
		
		// 小方块特别外形
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 0; // 密度
		fixtureDef.restitution = config.boxRestitution; // 弹力（碰撞时）
		fixtureDef.friction = config.boxFriction; // 摩擦力
		
		//小方块类型和初始举例定义
		BodyDef bodyDef = new BodyDef();
		// RectBody coordinates were scaled in its constructor, so they are used as they are.
		bodyDef.position.set(new Vec2(rectBody.centerX / 1, rectBody.centerY
				/ 1));
		bodyDef.type = BodyType.STATIC;// 静止
		
		Body body = world.createBody(bodyDef);
		body.createFixture(fixtureDef);
		body.setUserData(rectBody);// rectBody将传递给body
		
		// rectBody知道自己是从属于body的
		rectBody.setBody(body);
		
		staticBodies.add(body);
		allBodies.add(body);
	}
	
	/** 删去一个小球 **/
	public final void removeBody(CircleBody circleBody) {
		// A ball without a body is accepted. Its body reference is cleared either way, so its
		// getters fail afterwards.
		Body b = circleBody.getBody();
		if (b != null) {
			dynamicBodies.remove(b);
			allBodies.remove(b);
			world.destroyBody(b);
		}
		circleBody.setBody(null);
	}
	
	/**
	 * 重力的设置
	 */
	public final void setGravity(float x, float y) {
		float len = (float) Math.sqrt(x * x + y * y);
		// A zero vector is ignored and the world keeps its previous gravity; otherwise both
		// components are multiplied by gravityScale.
		if (len != 0){
			gravity.x = config.gravityScale * x;
			gravity.y = config.gravityScale * y;
			world.setGravity(gravity);
		}
	}
}
