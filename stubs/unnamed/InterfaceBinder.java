// Stand-in for the renamed play-services binder stub base whose subclasses answer transactions in
// dispatchTransaction.
package unnamed;

public abstract class InterfaceBinder extends BinderStubBase {
    public InterfaceBinder(String descriptor) {
        super(descriptor);
    }
}
