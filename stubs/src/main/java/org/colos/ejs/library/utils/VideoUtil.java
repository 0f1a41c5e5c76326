// Stand-in for the simulation runtime library: the video capture tool, which this model does not use.
package org.colos.ejs.library.utils;

public class VideoUtil { }
