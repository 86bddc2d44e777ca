/*
 * Pausable elapsed-time counter that adds up milliseconds across resume and pause calls and
 * reports the total converted to a chosen TimeUnit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class Stopwatch{
	private long elapsedMillis;
	private boolean running=false;
	private long startTime;
	private TimeUnit unit;

	public Stopwatch(TimeUnit unit){
		this.unit=unit;
		elapsedMillis=0;
	}


	private long computeElapsed(){
		if (running){
			// While running, adds the interval since the resume timestamp to the total saved by
			// earlier pauses.
			return System.currentTimeMillis()-startTime+elapsedMillis;
		}else{
			return elapsedMillis;
		}
	}

	public float getElapsed(){
		return getElapsedIn(unit);
	}

	public float getElapsedIn(TimeUnit unit){
		float result=computeElapsed();
		try{
			if (unit==TimeUnit.MILLISECONDS){
				return result;
			}else if (unit==TimeUnit.SECONDS){
				return (result)/1000;
			}else if (unit==TimeUnit.MINUTES){
				// Example: 90000 ms gives 90000 / 1000 / 60 = 1.5 minutes, kept fractional because
				// result is a float.
				return (result)/1000/60;
			}else if (unit==TimeUnit.HOURS){
				return (((result)/1000)/60)/60;
			}else if (unit==TimeUnit.DAYS){
				return (((((result)/1000)/60)/60)/24);
			}
		}catch (Exception e){
			e.printStackTrace();
			return 0;
		}
		// Units not matched above, such as NANOSECONDS, fall through here and return the raw
		// milliseconds.
		return result;
	}

	public void resume(long initTime){
		// initTime must come from System.currentTimeMillis, because computeElapsed subtracts it
		// from that clock.
		startTime=initTime;
		running=true;
	}

	public void pause(){
		elapsedMillis=computeElapsed();
		running=false;
	}

	public long getElapsedTime(){
		return (long)this.getElapsed();
	}

}
