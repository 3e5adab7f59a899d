/*
 * Moves and draws one sprite particle owned by a CatParticleSystem, from which it takes a
 * life-cycle count and a centre offset at construction. Each onUpdate call adds the elapsed time,
 * feeds acceleration into velocity, angular velocity into rotation and velocity into position, and
 * marks the particle dead once its death time passes. Attractions are per-id accelerations that
 * change the summed acceleration only by their difference. The life-cycle count drops on every
 * setDead call, and reset revives the particle only while that count is still positive, which caps
 * how often one particle is recycled.
 */
package com.brivavan.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.particle.modifier.Attraction;

import java.util.ArrayList;

/**
 * A simple {@link Sprite} Particle.
 */
public class Particle extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================

	private CatParticleSystem mCatParticleSystem;

	/**
	 * Remaining revivals: lowered by each setDead call and checked by reset.
	 */
	private int mLifeCycle;

	/**自转的角度*/
	public float initRotation;
	private float rotateAngleZ;
	/** Determines for how long this particle will be alive; -1 means no limit. */
	private float mDeathTime = -1;
	boolean mDead = false;
	protected float mAccelerationX;
	protected float mAccelerationY;
	protected float mVelocityX;
	protected float mVelocityY;
	protected float mAngularVelocity;
	
	/**
	 * Centre offset from the particle system, subtracted from the position for drawing only.
	 */
	private float fixX;
	
    private float fixY;
    
    /**
     * Current acceleration per attraction id, kept so that a later call with the same id applies
     * only the difference.
     */
    private ArrayList<Attraction> atts=new ArrayList<Attraction>();
    
    /**
     * Seconds since creation or since the last reset that took effect, compared against
     * mDeathTime.
     */
    private float mLifeTime;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Particle(final CatParticleSystem pDParticleSystem,
			final float pX, final float pY,
			final TextureRegion pTextureRegion) {
		super(pTextureRegion);
		setPosition(pX, pY);
		this.mAccelerationX = 0;
		this.mAccelerationY = 0;
		this.mVelocityX = 0;
		this.mVelocityY = 0;
		this.mAngularVelocity = 0;
		mLifeTime=  0.0f;
		init(pDParticleSystem);	
	}
	
	private void init(CatParticleSystem pCatParticleSystem)
    {
        this.mCatParticleSystem = pCatParticleSystem;

        this.setLifeCycle(mCatParticleSystem.getLifeCycle());
        this.setCenterFix(mCatParticleSystem.getCenterFixX(), mCatParticleSystem.getCenterFixY());
    }
	
	@Override
	public void draw(Batch batch) {
        // 粒子直接绘制，不需要转换绘制锚
		if (batch instanceof Graphics) {
			Graphics g = (Graphics) batch;
			// Graphics adds its current translation; the shift is undone right after drawing, so
			// the stored position stays in particle-system coordinates.
			translate(g.transx - fixX, g.transy - fixY);
			this.getY();
			super.draw(g);
			translate(-g.transx + fixX, -g.transy + fixY);
		} else {
			// Plain batches get only the centre offset, without any translation.
			translate(-fixX, -fixY);
			super.draw(batch);
			translate(fixX, fixY);
		}
	}
    
	
	public void draw(SpriteBatch spriteBatch,float offx,float offy) {
        // 粒子直接绘制，不需要转换绘制锚
		if (spriteBatch instanceof Graphics) {
			Graphics g = (Graphics) spriteBatch;
			// Same as draw(Batch) plus the extra offx and offy, which are removed again
			// afterwards.
			translate(g.transx - fixX+offx, g.transy - fixY+offy);
			super.draw(g);	
			translate(-g.transx + fixX-offx, -g.transy + fixY-offy);
		} else {
			translate(-fixX+offx, -fixY+offy);
			super.draw(spriteBatch);
			translate(fixX-offx, fixY-offy);
		}
	}
	
	
    public void setRotationZ(float rotateAngleZ){
    	
    	this.rotateAngleZ = rotateAngleZ;
    }
	
    public float getRotateAngleZ(){
    	return this.rotateAngleZ;
    }
    
    public void setCenterFix(float fixX, float fixY)
    {
        this.fixX=fixX;
        this.fixY=fixY;
    }

    public void setLifeCycle(int pLifeCycle)
    {
        this.mLifeCycle=pLifeCycle;
    }

    public int getLifeCycle()
    {
        return this.mLifeCycle;
    }

    /**
     * Example: a first call with id 1 and accx 5 lowers mAccelerationX by 5; a later call with id
     * 1 and accx 8 lowers it by a further 3, so the total contribution becomes 8.
     */
    public void addAttraction(int id,float accx,float accy){
    	for(int i=0;i<atts.size();i++){
    		Attraction attraction=atts.get(i);
    		if(attraction.id==id){
    			accelerate(accx-attraction.accx, accy-attraction.accy);
    			attraction.accx=accx;
    			attraction.accy=accy;
    			return;
    		}
    	}
    	atts.add(new Attraction(id,accx,accy));
    	accelerate(accx, accy);
    }

    /**
     * Removes only the first entry with this id and leaves the acceleration fields as they are; a
     * later addAttraction with the same id then counts as new and applies its full value.
     */
    public void deleteAttraction(int id){
    	for(int i=0;i<atts.size();i++){
    		Attraction attraction=atts.get(i);
    		if(attraction.id==id){
    			atts.remove(attraction);
    			break;
    		}
    	}
    }
    
    public float getLifeTime(){
        return mLifeTime;
    }
	
	public void onUpdate(float pSecondsElapsed) {
		if(!mDead){
			mLifeTime += pSecondsElapsed;
			
			/**对于velocity和acceleration的判断，让公式少走了很多步*/
            final float accelerationX = this.mAccelerationX;
            final float accelerationY = this.mAccelerationY;
            // Velocity gains acceleration times elapsed seconds, so an acceleration of -5 over 0.1
            // s lowers velocity by 0.5.
            if(accelerationX != 0 || accelerationY != 0) {
                this.mVelocityX += accelerationX * pSecondsElapsed;
                this.mVelocityY += accelerationY * pSecondsElapsed;
            }
            
            final float angularVelocity = this.mAngularVelocity;
            if(angularVelocity != 0) {
                this.setRotation(this.getRotation() + (angularVelocity * pSecondsElapsed));
            }
            
            final float velocityX = this.mVelocityX;
            final float velocityY = this.mVelocityY;
            if(velocityX != 0 || velocityY != 0) {
                // Position moves against the velocity sign, so this and the subtraction in
                // accelerate cancel out: an attraction with a positive accx drives the particle
                // toward larger x.
                this.setPosition(this.getX() - velocityX * pSecondsElapsed, this.getY() - velocityY * pSecondsElapsed);
            }
            
            final float deathTime = this.mDeathTime;
            // The test is strictly greater, so with a death time of 2 the particle dies on the
            // first update that takes mLifeTime past 2; setDead here also spends one life cycle.
            if(deathTime != -1 && mLifeTime > deathTime){
            	this.setDead(true);
            }
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public boolean isDead() {
		return mDead;
	}

	/**
	 * Every call lowers mLifeCycle whatever the flag, so calling it more than once per death uses
	 * up extra cycles.
	 */
	public void setDead(boolean pDead) {
		mDead = pDead;
		mLifeCycle--;
	}

	public float getDeathTime() {
		return mDeathTime;
	}

	/**
	 * Defines for how many seconds the particle will live.
	 */

	public void setDeathTime(final float pDeathTime) {
		this.mDeathTime = pDeathTime;
	}

	/**
	 * With mLifeCycle 2, the first death leaves 1 and reset revives the particle; the second
	 * leaves 0, and reset then does nothing, so the particle stays dead with its old motion.
	 */
	public void reset() {
		if(mLifeCycle>0){
			this.mAccelerationX = 0;
			this.mAccelerationY = 0;
			this.mVelocityX = 0;
			this.mVelocityY = 0;
			this.mAngularVelocity = 0;
			this.mDead = false;
			this.mDeathTime = -1;
			this.mLifeTime = 0.0f;
		}
	}

	public float getVelocityX() {
		return this.mVelocityX;
	}

	public float getVelocityY() {
		return this.mVelocityY;
	}

	public void setVelocityX(final float pVelocityX) {
		this.mVelocityX = pVelocityX;
	}

	public void setVelocityY(final float pVelocityY) {
		this.mVelocityY = pVelocityY;
	}

	/**
	 * Sets both axes to the same value.
	 */
	public void setVelocity(final float pVelocity) {
		this.mVelocityX = pVelocity;
		this.mVelocityY = pVelocity;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public float getAccelerationX() {
		return this.mAccelerationX;
	}

	public float getAccelerationY() {
		return this.mAccelerationY;
	}

	public void setAccelerationX(final float pAccelerationX) {
		this.mAccelerationX = pAccelerationX;
	}

	public void setAccelerationY(final float pAccelerationY) {
		this.mAccelerationY = pAccelerationY;
	}

	public void setAcceleration(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	public void setAcceleration(final float pAcceleration) {
		this.mAccelerationX = pAcceleration;
		this.mAccelerationY = pAcceleration;
	}

	/**
	 * Subtracts rather than adds; onUpdate reverses the sign again when it subtracts velocity from
	 * position.
	 */
	public void accelerate(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX -= pAccelerationX;
		this.mAccelerationY -= pAccelerationY;
	}

	public float getAngularVelocity() {
		return this.mAngularVelocity;
	}

	public void setAngularVelocity(final float pAngularVelocity) {
		this.mAngularVelocity = pAngularVelocity;
	}
	
	/**
	 * Besides applying the rotation, this records the angle in initRotation for later reads.
	 */
	public void setInitRotation(float pRotation){
		this.initRotation = pRotation;
		this.setRotation(pRotation);	
	}
}
