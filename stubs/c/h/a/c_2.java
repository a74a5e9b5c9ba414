// Stand-in for the Flurry analytics SDK (not served): a session listener.
package c.h.a;

public interface c_2 {}
