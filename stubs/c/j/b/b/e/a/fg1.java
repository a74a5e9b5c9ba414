// Stand-in for Google Mobile Ads (not served): an internal value holder.
package c.j.b.b.e.a;

public class fg1 {}
