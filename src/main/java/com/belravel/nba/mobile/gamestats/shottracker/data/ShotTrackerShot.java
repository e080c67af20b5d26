package com.belravel.nba.mobile.gamestats.shottracker.data;

/**
 * One shot of a team: made ({@link Type#MAKE}) or missed (no type), where it was taken from, as
 * fractions of the court's width ({@code x}) and height ({@code y}).
 */
public class ShotTrackerShot {
    public enum Type { MAKE }

    public Type type;
    public float x;
    public float y;
}
