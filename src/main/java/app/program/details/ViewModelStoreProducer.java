package app.program.details;

import s.p.i0;
import s.p.j0;

import y.o.c.i;

/**
 * Gets the store from the owner given by ownerProducer. The owner must implement j0, or the cast
 * fails.
 */
public final class ViewModelStoreProducer extends i implements y.o.b.a<i0> {
    public final y.o.b.a ownerProducer;

    @Override
    public Object a() {
        i0 viewModelStore = ((j0) this.ownerProducer.a()).h();
        return viewModelStore;
    }

    public ViewModelStoreProducer(y.o.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
