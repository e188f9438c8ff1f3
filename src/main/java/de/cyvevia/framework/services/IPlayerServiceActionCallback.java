package de.cyvevia.framework.services;

/**
 * Interface to create callback to control mediaplayer.
 */

public interface IPlayerServiceActionCallback {
	/**
	 * Play/pause callback
	 */
	void onPlayPause();

	/**
	 * Dismiss/stop callback
	 */
	void onDismiss();

	/**
	 * previous callback
	 * @param pIsButton - user interaction
	 */
	 void previous(boolean pIsButton);

	/**
	 * next callback
	 * @param pIsButton - user interaction
	 */
	void next(boolean pIsButton);
}
