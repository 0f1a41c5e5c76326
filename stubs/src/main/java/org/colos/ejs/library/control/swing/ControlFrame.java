// Stand-in for the simulation runtime library: a view's frame.
package org.colos.ejs.library.control.swing;

public class ControlFrame extends ControlWindow { }
