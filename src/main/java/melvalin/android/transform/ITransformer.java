package melvalin.android.transform;

import io.reactivex.functions.Function;

/**
 * Converts one value into another. As an Rx Function it can be handed to map directly; apply
 * declares no checked exception.
 */
public interface ITransformer<I, O> extends Function<I, O> {
    /**
     * Overridden only to drop the throws clause; implementations can still throw unchecked
     * exceptions.
     */
    @Override
    O apply(I input);
}
