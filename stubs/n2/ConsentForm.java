// Stand-in for the consent SDK's form description: the page the form's web view loads.
package n2;

public final class ConsentForm {
    public final String baseUrl;
    public final String html;

    public ConsentForm(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
