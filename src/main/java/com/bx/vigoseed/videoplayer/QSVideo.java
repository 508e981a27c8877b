package com.bx.vigoseed.videoplayer;

/**
 * One definition (source) of a video, the element type of the list that popDefinition offers.
 * This player plays a single source per setUp, so no list is built yet.
 */
public class QSVideo {
}
