/*
 * Stand-in for the simulation library that no registry serves, written from this project's
 * callers. Video capture is not offered by the stand-in: the simulation only constructs this.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
