// Stand-in for the numerics, drawing and tools library: no served package has the Radau IIA 5 method, so it steps as Dopri5 does.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Radau5 extends Dopri5 {
  public Radau5(ODE ode) { super(ode); }
}
