// Stand-in for the androidx.databinding base adapters library: its BR (it declares no variables).
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
