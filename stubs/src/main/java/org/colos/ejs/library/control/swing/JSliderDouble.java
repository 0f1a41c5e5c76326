// Stand-in for the simulation runtime library: the slider of a ControlSlider, in steps of one unit.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider { }
