package e5;

public final class b0_2 {
}
