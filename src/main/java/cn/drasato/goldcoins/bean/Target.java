/*
 * Holds one goal: a title kept in name, a time that DBHelper stores as achieveTime, an achieved
 * flag and a lastModify stamp. DBHelper.readTarget builds it with the constructor that takes an id
 * and turns the stored integer flag into the boolean. insertTarget and updateTarget store the flag
 * as 1 or 0 and replace lastModify with the current time.
 */
package cn.drasato.goldcoins.bean;

public class Target {
	private Integer id;
	private String name;
	private long time;
	private boolean isAchieve;
	private long lastModify;


	/**构造方法*/
	public Target(){}
	
	public Target(Integer id,String title,long time,boolean isAchieve,long lastModify){
		this.id = id;
		this.name =title;
		this.time = time;
		this.isAchieve = isAchieve;
		this.lastModify = lastModify;
	}
	
	/**
	 * Leaves id null; insertTarget leaves goalId out so the table assigns it, and this object
	 * keeps its null id afterwards.
	 */
	public Target(String title,long time,boolean isAchieve,long lastModify){
		this.name = title;
		this.time = time;
		this.isAchieve = isAchieve;
		this.lastModify = lastModify;
	}


	/**getters*/

	public Integer getId() {
		return id;
	}

	public long getLastModify() {
		return lastModify;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public boolean isAchieve() {
		return isAchieve;
	}
	
	/**setters*/

	public void setAchieve(boolean isAchieve) {
		this.isAchieve = isAchieve;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLastModify(long lastModify) {
		this.lastModify = lastModify;
	}

	public void setName(String title) {
		this.name = title;
	}

	public void setTime(long time) {
		this.time = time;
	}


	public String toString() {
		return id + "\n" + name + "\n" + time + "\n" + isAchieve+"\n"+lastModify;
	}
	
}
