// Stand-in for the mobile ads SDK's ad request and its builder, which no registry serves. It holds nothing.
package c.c.b.a.a;

public final class e {

    public static final class a_2 {
    }

    public e(a_2 builder) {
    }
}
