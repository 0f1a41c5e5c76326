// Stand-in for the numerics, drawing and tools library: no served package has the third-order quantized state method, so it steps as Dopri5 does.
package org.opensourcephysics.numerics.qss;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.Dopri5;

public class Qss3 extends Dopri5 {
  public Qss3(ODE ode) { super(ode); }
}
