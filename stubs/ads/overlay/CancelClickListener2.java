// Stand-in for the unused callback argument of the Options constructor (OptionsBuilder.build passes
// null); the first commit does not hold it.
package ads.overlay;

public interface CancelClickListener2 {
}
