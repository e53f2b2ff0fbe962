package e5;

public final class j_2 {
}
