// Stand-in for the numerics, drawing and tools library: no served package has the Cash-Karp 4(5) method, so it steps as Dopri5 does.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class CashKarp45 extends Dopri5 {
  public CashKarp45(ODE ode) { super(ode); }
}
