/*
 * Plain record of one media item of a story: ids, sequence, media url and background audio.
 */
package com.synenix.trainer.entities;

public class StoryMediaEntity {

	public long storyMediaId;
	public long storyMediaStoryId;
	public String storySequence;
	public String storyMediaUrl;
	public String storyBackAud;

	/**
	 * Fills all five fields from the matching arguments; the no-argument constructor below leaves
	 * them at their defaults.
	 */
	public StoryMediaEntity(long storyMediaId, long storyMediaStoryId, String storySequence, String storyMediaUrl, String storyBackAud, String status) {
		this.storyMediaId = storyMediaId;
		this.storyMediaStoryId = storyMediaStoryId;
		this.storySequence = storySequence;
		this.storyMediaUrl = storyMediaUrl;
		this.storyBackAud = storyBackAud;
	}

	public StoryMediaEntity() {
	}

}
