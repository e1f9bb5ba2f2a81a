/*
 * Carries one event between the database and the rest of the app: a start and an end time, text
 * fields for name, description, actor and location, an EventType category and a lastModify stamp.
 * DBHelper.readEvent builds it through the constructor that takes an id. DBHelper.insertEvent
 * writes it back from the getters but stores the current time instead of lastModify.
 */
package cn.drasato.goldcoins.bean;

public class Event{
	private Integer id;
	private Long start;
	private Long end;
	private String name;
	private String description;
	private String actor;
	private String location;
	private EventType category;
	private long lastModify;


	/**构造方法*/
	public Event(){}
	
	public Event(Integer id, Long start, Long end, String name,
			String description, String actor, String location,
			EventType category,long lastModify) {
		this.id = id;
		this.start = start;
		this.end = end;
		this.name = name;
		this.description = description;
		this.actor = actor;
		this.location = location;
		this.category = category;
		this.lastModify = lastModify;
	}
	
	/**
	 * Leaves id null for an event not yet stored; insertEvent passes that null as eventId, and
	 * SQLite then assigns a new key.
	 */
	public Event(Long start, Long end, String name,
			String description, String actor, String location,
			EventType category,long lastModify) {
		this.start = start;
		this.end = end;
		this.name = name;
		this.description = description;
		this.actor = actor;
		this.location = location;
		this.category = category;
		this.lastModify = lastModify;
	}


	/**getters*/
	public String getActor() {
		return actor;
	}

	public EventType getCategory() {
		return category;
	}

	public String getDescription() {
		return description;
	}

	public Long getEnd() {
		return end;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Unboxes start, so it throws NullPointerException when start is null; DBHelper.queryEventMap
	 * uses this value as its map key.
	 */
	public long getItemMillis() {
		return start;
	}

	public long getLastModify() {
		return lastModify;
	}

	public String getLocation() {
		return location;
	}


	public String getName() {
		return name;
	}


	public Long getStart() {
		return start;
	}
	
	/**setters*/
	public void setActor(String actor) {
		this.actor = actor;
	}

	public void setCategory(EventType category) {
		this.category = category;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnd(Long end) {
		this.end = end;
	}

	public void setId(Integer id) {
		this.id = id;
	}


	public void setLastModify(long lastModify) {
		this.lastModify = lastModify;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setName(String title) {
		this.name = title;
	}


	public void setStart(Long start) {
		this.start = start;
	}


	/**
	 * Prints nine lines in the order id, name, description, start, end, actor, location, category,
	 * lastModify; category adds its own three lines from EventType.toString.
	 */
	public String toString() {
		return id+"\n"+name+"\n"+description+"\n"+start+"\n"+end+"\n"+actor+"\n"+location+"\n"+category+"\n"+lastModify;
	}
	
}
