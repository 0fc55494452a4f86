// Stand-in for a.p of the obfuscated OkHttp-like HTTP client (no registry serves it): a request
// body; HttpRequest only names the type.
package a;

public class p {
}
