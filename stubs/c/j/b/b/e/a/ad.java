// Stand-in for Google Mobile Ads (not served): a reward item.
package c.j.b.b.e.a;

public class ad {}
