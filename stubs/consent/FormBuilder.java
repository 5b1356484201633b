// Stand-in for UMP's form builder: builds a form presenter from its source.
package consent;

public final class FormBuilder {
    public FormSource source;
    public final LazyProvider presenterProvider = new LazyProvider(FormPresenter::new);

    public FormBuilder build() {
        return this;
    }
}
