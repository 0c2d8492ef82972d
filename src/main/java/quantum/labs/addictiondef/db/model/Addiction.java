package quantum.labs.addictiondef.db.model;

import android.util.Log;

import java.util.Date;

public class Addiction {
	private int id;
	private String name;
	/**
	 * the intervalTime to wait for the next action
	 * in milliseconds
	 */
	private long intervalTime = 0;
	private boolean challengeMode;
	
	private Date creationTime;
	private Date lastDidTime;
	private Date lastDidWrongTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getIntervalTime() {
		return intervalTime;
	}
	public void setIntervalTime(long interval) {
		this.intervalTime = interval;
	}
	public boolean isChallengeMode() {
		return challengeMode;
	}
	public void setChallengeMode(boolean challengeMode) {
		this.challengeMode = challengeMode;
	}
	
	/**
	 * Returns the time since the last wrong action.
	 * If there was no wrong action, it returns the time since creation time
	 * @return
	 */
	public long getClearTime()
	{
		// creationTime must be set when there was no wrong action. Objects built by AddictionDAO
		// always have it set.
		long currTime = (new Date()).getTime();
		long diff = currTime -  
				(lastDidWrongTime != null ? lastDidWrongTime.getTime() : creationTime.getTime());
		
		return diff;
	}
	
	/**
	 * Returns the time you can do next action.
	 * If YOU ALREADY DID THIS (e.g. smoked), it returns the time until you can smoke again
	 * If YOU NEVER DID THIS (e.g. sport), it returns the time until you get reward
	 * 
	 * @return long Milliseconds
	 */
	public long getUntilTime()
	{
		// Example: last action at 10:00, interval 2 hours, now 11:30 gives 1,800,000 ms left. The
		// result turns negative once that moment has passed.
		long currTime = (new Date()).getTime();
		
		long nextActionTime = 
			lastDidTime != null
				? lastDidTime.getTime() + getIntervalTime()
				: creationTime.getTime() + getIntervalTime();

		Log.i("getUntilTime(): ", "" + (nextActionTime - currTime));	
		
		return nextActionTime - currTime;
	}
	
	/**
	 * Returns boolean if this addiction has a deserved reward or treat
	 */
	public boolean isDeserved()
	{
		// Abstinence entries are never deserved, even when their until time is 0 or less.
		return !isAbsoluteAbstinence() && getUntilTime() <= 0;
	}
	public Date getCreationTime() {
		return creationTime;
	}
	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}
	public Date getLastDidTime() {
		return lastDidTime;
	}
	public void setLastDidTime(Date lastDidTime) {
		this.lastDidTime = lastDidTime;
	}
	public boolean isAbsoluteAbstinence()
	{
		// Only an interval of exactly 0 counts. Any other value, including a negative one, does
		// not.
		return intervalTime == 0;
	}
	public Date getLastDidWrongTime() {
		return lastDidWrongTime;
	}
	public void setLastDidWrongTime(Date lastDidWrongTime) {
		this.lastDidWrongTime = lastDidWrongTime;
	}
	

}
