package e5;

public final class s_2 {
}
