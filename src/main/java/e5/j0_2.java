package e5;

public final class j0_2 {
}
