// Stand-in for the numerics, drawing and tools library: no served package has the Bogacki-Shampine 2(3) method, so it steps as Dopri5 does.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class BogackiShampine23 extends Dopri5 {
  public BogackiShampine23(ODE ode) { super(ode); }
}
