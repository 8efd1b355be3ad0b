// Stand-in for the consent SDK's request parameters and their builder.
package h3;

public final class ConsentConfig {
    public boolean tagForUnderAgeOfConsent;

    public ConsentConfig() {
    }

    public ConsentConfig(ConsentConfig builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
