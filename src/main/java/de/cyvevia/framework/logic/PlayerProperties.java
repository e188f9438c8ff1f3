/*
 * Mutable holder for a player's playback speed and whether it is playing, set through the
 * constructor or the two setters, with no range check on the speed.
 */
package de.cyvevia.framework.logic;

public class PlayerProperties
{
    private float mPlaySpeed;
    private boolean mIsPlaying;
    
    public PlayerProperties(float playSpeed, boolean isPlaying)
    {
        mPlaySpeed = playSpeed;
        mIsPlaying = isPlaying;
    }
    
    public void setIsPlaying(boolean isPlaying)
    {
        mIsPlaying = isPlaying;
    }
    
    public void setPlaySpeed(float playSpeed)
    {
        mPlaySpeed = playSpeed;
    }
    
    public boolean isPlaying()
    {
        return mIsPlaying;
    }
    
    public float getPlaySpeed()
    {
        return mPlaySpeed;
    }
}
