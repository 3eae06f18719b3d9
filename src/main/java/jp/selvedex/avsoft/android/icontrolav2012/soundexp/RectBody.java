/*
 * Static box for PhysicsWorld.addBox; the constructor multiplies center and size by the worldScale
 * in effect at construction, so a later setConfig leaves existing boxes unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

public final class RectBody extends PhysicsObject {
	
	// 小方块的中心点坐标
	protected float centerX, centerY;
	

	protected float width, height;
	

	/**
	 * 参数为画面上的坐标和尺寸，乘以 worldScale 换算为物理世界中的值
	 */
	public RectBody(float centerX, float centerY, float width, float height) {
		super();
		
		this.centerX = centerX*PhysicsWorld.config.worldScale;
		this.centerY = centerY*PhysicsWorld.config.worldScale;
		this.width = width*PhysicsWorld.config.worldScale;
		this.height = height*PhysicsWorld.config.worldScale;
	}
}
