// Stand-in for an outside interface (minified name kept) that MainActivity implements; nothing calls its members.
package d.m.a.a;

public interface b_2 {
}
