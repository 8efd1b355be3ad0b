// Stand-in for the consent SDK's form-holder provider.
package n2;

public interface FormProvider {
    Object get();
}
