/*
 * Wraps a jbox2d Body; getX and getY divide its position by worldScale to give screen units, and
 * every getter fails while body is null.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import org.jbox2d.dynamics.Body;

/**
 * 物体
 */
abstract class PhysicsObject {
	
	public float getAngle(){
		return body.getAngle();
	}
	//当前物体
	private Body body=null;
	
	
	//  应该首先调用本函数
	public void setBody(Body body){
		this.body=body;
	}
	
	//取得物体的X坐标
	public float getX(){
		return body.getPosition().x/PhysicsWorld.config.worldScale;
	}
	
	//取得物体的Y坐标
	public float getY(){
		return body.getPosition().y/PhysicsWorld.config.worldScale;
	}
	
	//取得物体
	public Body getBody(){
		return body;
	}

}
