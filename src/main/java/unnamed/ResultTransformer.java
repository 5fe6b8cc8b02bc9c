/*
 * transform casts its argument to TransformInput but does not otherwise use it. It applies fn to
 * the stored transport config to get a future, then chains the stored transform f onto that
 * future, run on the mapper's executor.
 */
package unnamed;

/**
 * 结果处理
 */

public final class ResultTransformer implements AsyncTransform {
    public final ResultMapper mapper;
    public final ResultFunction fn;
    public final TransportConfig transport;
    public final AsyncTransform f;

    public ResultTransformer(ResultMapper mapper, ResultFunction fn, TransportConfig transport, AsyncTransform f) {
        this.mapper = mapper;
        this.fn = fn;
        this.transport = transport;
        this.f = f;
    }

    // 结果事务
    @Override
    public final FutureResult transform(Object p){
        TransformInput input = (TransformInput) p;
        ResultMapper mapper = this.mapper;
        ResultFunction fn = this.fn;
        TransportConfig transport = this.transport;
        AsyncTransform f = this.f;
        // A null mapper throws a NullPointerException before fn is applied.
        if (mapper == null) {
            throw null;
        } else{
            FutureResult result = fn.apply(transport);

            return FutureChains.chain(result, f, mapper.executor);
        }
    }
}
