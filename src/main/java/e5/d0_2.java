package e5;

public final class d0_2 {
}
