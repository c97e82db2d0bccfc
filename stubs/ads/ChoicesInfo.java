// Stand-in for the ad SDK's AdChoices info of a native ad.
package ads;

public interface ChoicesInfo {}
