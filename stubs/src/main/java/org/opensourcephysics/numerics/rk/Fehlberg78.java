// Stand-in for the numerics, drawing and tools library: no served package has the Fehlberg 7(8) method, so it steps as Dopri853 does.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Fehlberg78 extends Dopri853 {
  public Fehlberg78(ODE ode) { super(ode); }
}
