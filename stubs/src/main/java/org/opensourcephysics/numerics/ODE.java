// Stand-in for the numerics, drawing and tools library: an ordinary differential equation.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
