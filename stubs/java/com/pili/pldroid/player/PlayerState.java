/*
 * Stand-in for the PLDroid player: the states of a player view.
 */
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR
}
