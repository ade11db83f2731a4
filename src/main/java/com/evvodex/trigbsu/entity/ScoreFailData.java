/*
 * Holds a student's failed-course summary, the total failed credits and the number of failed
 * courses, both as strings that are null until set.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class ScoreFailData implements Serializable {
	private static final long serialVersionUID = 7702016305594706925L;
	
	//挂科总学分
	private String scoreHasFailScore;
	//挂科门数
	private String scoreHasFailNum;
	
	public String getScoreHasFailScore() {
		return scoreHasFailScore;
	}
	public void setScoreHasFailScore(String scoreHasFailScore) {
		this.scoreHasFailScore = scoreHasFailScore;
	}
	public String getScoreHasFailNum() {
		return scoreHasFailNum;
	}
	public void setScoreHasFailNum(String scoreHasFailNum) {
		this.scoreHasFailNum = scoreHasFailNum;
	}
}
