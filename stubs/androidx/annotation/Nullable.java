// Stand-in for the support annotations' Nullable marker.
package androidx.annotation;

public @interface Nullable {
}
