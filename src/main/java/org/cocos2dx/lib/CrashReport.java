/*
 * Serializable value holder for one crash record, exposing its index, label, text, timestamp,
 * count and level through plain getters and setters. Strings start empty and numbers start at
 * zero, so a fresh record never returns null until a setter is given null.
 */
package org.cocos2dx.lib;

import java.io.Serializable;

public class CrashReport implements Serializable{	
	
	int index = 0;
	String label = "";
	String text = "";
	long timestamp = 0;
	int count = 0;
	int level = 0;
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

}
