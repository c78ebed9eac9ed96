package app.program.details;

import androidx.fragment.app.Fragment;

import y.o.c.i;

/**
 * Supplies this fragment as the owner for the view model lookup.
 */
public final class FragmentProvider extends i implements y.o.b.a<Fragment> {
    public final Fragment fragment;

    @Override
    public Object a() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
