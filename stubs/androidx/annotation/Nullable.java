// Stand-in for the support annotations' nullable marker (shrunk name g.b.o0).
package g.b;

public @interface o0 {
}
