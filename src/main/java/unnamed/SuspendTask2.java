package unnamed;

public final class SuspendTask2 extends sd3 implements lz0 {
    public final lz0 block;
    public Object result;

    public SuspendTask2(lz0 suspendBlock, u00 continuation) {
        super(2, continuation);
        this.block = suspendBlock;
    }

    @Override
    public final Object A(Object obj, Object obj2) {
        return ((SuspendTask2) create((h20) obj, (u00) obj2)).invokeSuspend(xn3.a);
    }

    @Override
    public final u00 create(Object obj, u00 continuation) {
        SuspendTask2 suspendTask = new SuspendTask2(this.block, continuation);
        suspendTask.result = obj;
        return suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        on3.Z(obj);
        t10 context = ((h20) this.result).E();
        w00 key = w00.w;
        t10.a element = context.f0(key);
        // getClass on a null element throws NullPointerException, so the context must contain an
        // element for key w00.w.
        element.getClass();
        x00 interceptor = (x00) element;
        ow deferred = c21.a();
        dq task = new dq(deferred, this.block, null, 7);
        t10 newContext = v10.a(kl0.w, interceptor, true);
        t70 defaultContext = xd0.a;
        // defaultContext is added only when newContext differs from it and has no element for the
        // same key.
        t10 childContext = newContext != defaultContext && newContext.f0(key) == null ? newContext.a0(defaultContext) : newContext;
        z coroutine = new h93(childContext, true);
        // UNDISPATCHED runs the task in the calling thread until its first suspension, so the
        // deferred value may already be complete at the check below.
        coroutine.t0(l20.UNDISPATCHED, coroutine, task);
        // Keeps waiting for the result until the deferred value completes
        while (!deferred.j0()) {
            try {
                if (false) {
                    throw (InterruptedException) null;
                }
                // Returns on the first pass; nothing in this block throws InterruptedException, so
                // the catch never runs.
                return pj.U(interceptor, new oe0(deferred, null, 1));
            } catch (InterruptedException e) {
            }
        }
        // Reached only when deferred was already complete at the first check.
        return deferred.D();
    }
}
