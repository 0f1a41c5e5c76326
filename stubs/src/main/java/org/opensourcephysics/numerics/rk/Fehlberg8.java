// Stand-in for the numerics, drawing and tools library: no served package has the Fehlberg 8 method, so it steps as Dopri853 does.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Fehlberg8 extends Dopri853 {
  public Fehlberg8(ODE ode) { super(ode); }
}
