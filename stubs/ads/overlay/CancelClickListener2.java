// Stand-in for the unused callback argument of the Options constructor (OptionsBuilder.build passes
// null).
package ads.overlay;

public interface CancelClickListener2 {
}
