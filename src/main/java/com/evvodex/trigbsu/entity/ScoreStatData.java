/*
 * Holds four score-related values as plain strings that callers fill in one by one through setters
 * after the empty constructor runs. Nothing is parsed or checked, so each value is null until its
 * setter is called. The explicit serialVersionUID keeps Java serialization accepting earlier
 * streams as long as that number is left unchanged.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class ScoreStatData implements Serializable{
	
	private static final long serialVersionUID = 461915816879145097L;
	
	private String scoreLowSocre;
	private String scorePassScore;
	private String scoreHasTraining;
	private String scoreHasPass;
	
	public ScoreStatData() {
		super();
	}

	public String getScoreLowSocre() {
		return scoreLowSocre;
	}

	public void setScoreLowSocre(String scoreLowSocre) {
		this.scoreLowSocre = scoreLowSocre;
	}

	public String getScorePassScore() {
		return scorePassScore;
	}

	public void setScorePassScore(String scorePassScore) {
		this.scorePassScore = scorePassScore;
	}

	public String getScoreHasTraining() {
		return scoreHasTraining;
	}

	public void setScoreHasTraining(String scoreHasTraining) {
		this.scoreHasTraining = scoreHasTraining;
	}

	public String getScoreHasPass() {
		return scoreHasPass;
	}

	public void setScoreHasPass(String scoreHasPass) {
		this.scoreHasPass = scoreHasPass;
	}
}
